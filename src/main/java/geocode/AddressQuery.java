/*
 * Answers one query about an android.location.Address at a time. invoke takes a message list whose
 * first element is the Address (query 0 also takes a Long line index as the second element), reads
 * the one property that queryType selects, and sends a reply list to the callback. A successful
 * read replies with a one-element list holding the value. A failed read replies with a
 * three-element list describing the throwable, built from a QueryException's own fields or from
 * the class name, text, cause and stack trace. Failures while unpacking the message happen before
 * the try block, so they reach the caller of invoke and never reach the callback.
 */
package geocode;

import android.location.Address;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import callback.ResultCallback;
import geocoding.GeocoderHelper;
import task.AddressTask;

/**
 * Reads one property of the {@link Address} passed as the first message element,
 * chosen by {@code queryType}, and replies with it or with a description of the error.
 */
public final class AddressQuery implements AddressTask {
    /**
     * Picks the branch of invoke's switch. Values 0 to 18 each select one property, and every
     * other value, negative ones included, goes to the default branch, which reports hasLatitude.
     * For example, 18 reads the URL, 7 the locale, and 42 behaves exactly like the default. The
     * field is final, so one instance always answers the same query.
     */
    public final int queryType;
    /**
     * Only null-checked through getClass() inside each try block. A null helper therefore does not
     * escape invoke; it produces an error reply whose first element is "NullPointerException".
     * Apart from that check, no branch uses the helper.
     */
    public final GeocoderHelper helper;

    /**
     * Every branch has the same shape: null-check message, take element 0, null-check it, cast it
     * to Address, then read one property inside try/catch and call onResult once. onResult is
     * called after the catch, so an exception it throws is not turned into an error reply and
     * propagates to the caller of invoke.
     */
    @Override
    public final void invoke(Object message, ResultCallback resultCallback) {
        // Each case ends in return, or in the last case at the end of the switch, so no case falls
        // through into the next; a new query needs its own return.
        switch (this.queryType) {
            // Written first but taken only when queryType matches none of the cases below. It
            // replies with a Boolean from hasLatitude, for example [true] when the address carries
            // a latitude. Query 6 is the one that fails when this is false.
            default: {
                GeocoderHelper geocoderHelper = this.helper;
                // getClass() is called only to throw NullPointerException when message is null. It
                // sits outside the try, so a null message escapes invoke and the callback is never
                // called.
                message.getClass();
                // The raw cast assumes a List: a non-List throws ClassCastException and an empty
                // list throws IndexOutOfBoundsException, and both escape to the caller. Elements
                // after index 0 are ignored by this branch.
                Object first = ((List)message).get(0);
                // Same null check for the first element, again outside the try, so a message of
                // [null] also escapes as NullPointerException instead of producing an error reply.
                first.getClass();
                Object result;
                Object[] errorDetails;
                // The cast runs before the try, so an element of another type throws
                // ClassCastException to the caller rather than producing a three-element error
                // reply.
                Address address = (Address)first;
                // Only the helper check and the single property read sit inside the try. Those are
                // the only failures the catch turns into a reply.
                try {
                    // Unlike the message checks above, this null check is inside the try, so a
                    // null helper is reported through the callback.
                    geocoderHelper.getClass();
                    boolean hasLatitude = address.hasLatitude();
                    // The primitive boolean is boxed to Boolean. singletonList gives an immutable
                    // one-element list, for example [false] for an address with no latitude.
                    result = Collections.singletonList(hasLatitude);
                }
                catch (Throwable throwable) {
                    // A QueryException keeps its own fields in the reply: code, message and
                    // details, in that order, as elements 0 to 2.
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        // Held as Object, so details goes into the reply as whatever object the
                        // exception carries, null included, with no conversion to text.
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        // Any other failure is reported as three strings: the simple class name,
                        // toString(), and a third string joined from the cause and the
                        // stack trace, each preceded by its label. Both branches produce three
                        // elements, so the error reply has the same length whichever kind of
                        // failure occurred.
                        String typeName = throwable.getClass().getSimpleName();
                        // With Throwable's default toString this is the fully qualified class
                        // name, followed by ": " and the message when there is one. It sits next
                        // to element 0's simple name, for example "IllegalStateException" and
                        // "java.lang.IllegalStateException".
                        String text = throwable.toString();
                        // getCause may be null; a null cause is joined as it is, as "null".
                        Throwable cause = throwable.getCause();
                        // Android's Log.getStackTraceString formats the throwable and its trace
                        // into one string, which ends the third element.
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        // Each label precedes its value: "Cause: " the cause and ", Stacktrace: "
                        // the trace.
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    // Both failure branches end here, so every error reply comes from
                    // Arrays.asList, whichever branch produced the details.
                    result = Arrays.asList(errorDetails);
                }
                // Reached on both paths, so exactly one reply is sent. The raw List cast lets the
                // one-element success list and the three-element error list go through the same
                // call, and the size tells a caller which one it got.
                resultCallback.onResult((List)result);
                // This return keeps the default branch, written first, from running on into case
                // 18.
                return;
            }
            // Replies with getUrl(). A null URL is put into the list as it is, giving [null],
            // which is a one-element success reply rather than an error.
            case 18: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    String url = address.getUrl();
                    result = Collections.singletonList(url);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Street name from getThoroughfare. It is read on its own, apart from query 16 and
            // from the address lines that query 0 returns.
            case 17: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    String thoroughfare = address.getThoroughfare();
                    result = Collections.singletonList(thoroughfare);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Replies with the sub-thoroughfare as a String, even when the stored text looks
            // numeric. No parsing happens here.
            case 16: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    String subThoroughfare = address.getSubThoroughfare();
                    result = Collections.singletonList(subThoroughfare);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Sub-locality, read separately from query 8's locality. A caller that needs both
            // makes two invocations on two instances, because each instance is fixed to one
            // queryType.
            case 15: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    String subLocality = address.getSubLocality();
                    result = Collections.singletonList(subLocality);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Sub-administrative area, read independently of query 2's admin area. An unset value
            // gives [null].
            case 14: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    String subAdminArea = address.getSubAdminArea();
                    result = Collections.singletonList(subAdminArea);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Premises from getPremises. It has the same one-element reply shape as the other
            // String queries.
            case 13: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    String premises = address.getPremises();
                    result = Collections.singletonList(premises);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Postal code kept as a String, so a stored value such as "01234" keeps its leading
            // zero; nothing converts it to a number.
            case 12: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    String postalCode = address.getPostalCode();
                    result = Collections.singletonList(postalCode);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Phone string exactly as the Address holds it; nothing here formats or checks it.
            case 11: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    String phone = address.getPhone();
                    result = Collections.singletonList(phone);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // The only query that reports a count-like value. A caller can use it to choose a
            // valid index for query 0.
            case 10: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    // getMaxAddressLineIndex returns an int, and assigning it to a long widens it,
                    // so the reply carries a Long. For example 2 becomes 2L. Android returns -1
                    // for an address with no lines, which means there is no valid index for query
                    // 0.
                    long maxAddressLineIndex = address.getMaxAddressLineIndex();
                    result = Collections.singletonList(maxAddressLineIndex);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Query 9 pairs with query 1, which reports beforehand whether a longitude is present.
            case 9: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    // Android's getLongitude throws IllegalStateException when no longitude was
                    // set. That goes to the generic catch branch, so the reply is three strings
                    // starting with "IllegalStateException" rather than a number.
                    double longitude = address.getLongitude();
                    // Boxed to Double, so the reply holds for example [-0.1276] as a Double, not
                    // as text.
                    result = Collections.singletonList(longitude);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Locality from getLocality. A null passes through as [null], like the other string
            // getters.
            case 8: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    String locality = address.getLocality();
                    result = Collections.singletonList(locality);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            case 7: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    // The Locale comes from the Address itself, not from the device settings,
                    // since nothing else is consulted here.
                    Locale locale = address.getLocale();
                    // The string getters pass a null result straight to the reply. A null locale is
                    // different: it becomes a NullPointerException here, so the caller gets an
                    // error reply whose first element is "NullPointerException" instead of a
                    // result.
                    if (locale == null) {
                        throw new NullPointerException();
                    }
                    // A non-null Locale goes into the reply as the object itself, not as its
                    // string form.
                    result = Collections.singletonList(locale);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            case 6: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    double latitude = address.getLatitude();
                    result = Collections.singletonList(latitude);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Feature name from getFeatureName, a String or null placed as the list's only
            // element.
            case 5: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    String featureName = address.getFeatureName();
                    result = Collections.singletonList(featureName);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Country name, passed through with the same null handling as query 3's country code.
            // The two values are read separately, in separate invocations.
            case 4: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    String countryName = address.getCountryName();
                    result = Collections.singletonList(countryName);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Country code exactly as the Address holds it; no case conversion or validation
            // happens here.
            case 3: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    String countryCode = address.getCountryCode();
                    result = Collections.singletonList(countryCode);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Administrative area from getAdminArea. An unset value still gives a one-element
            // reply, [null], so a caller sees a success-sized list.
            case 2: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    String adminArea = address.getAdminArea();
                    result = Collections.singletonList(adminArea);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // Returns a Boolean from hasLongitude, for example [false] when no longitude was set.
            // In that case query 9 would reply with an error description instead of a number.
            case 1: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Object result;
                Object[] errorDetails;
                Address address = (Address)first;
                try {
                    geocoderHelper.getClass();
                    boolean hasLongitude = address.hasLongitude();
                    // Boxed to Boolean, the same reply type as the default branch's hasLatitude.
                    result = Collections.singletonList(hasLongitude);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                resultCallback.onResult((List)result);
                return;
            }
            // The only query that reads a second message element, a Long line index. Here the
            // address cast and the index read both happen before the try.
            case 0: {
                GeocoderHelper geocoderHelper = this.helper;
                message.getClass();
                Object first = ((List)message).get(0);
                first.getClass();
                Address address = (Address)first;
                // A message with only one element throws IndexOutOfBoundsException here, outside
                // the try, so it escapes to the caller instead of becoming an error reply.
                Object second = ((List)message).get(1);
                second.getClass();
                // The unboxing cast needs exactly a Long: an Integer index throws
                // ClassCastException, and a null index has already thrown NullPointerException on
                // the line above.
                long lineIndex = (Long)second;
                Object result;
                Object[] errorDetails;
                try {
                    geocoderHelper.getClass();
                    // The (int) cast keeps only the low 32 bits: 1L stays 1, but 4294967297L (2^32
                    // + 1) becomes 1. Android's getAddressLine throws IllegalArgumentException for
                    // a negative index, which the generic branch turns into an error reply. It
                    // returns null for an index past getMaxAddressLineIndex(), which gives [null].
                    String addressLine = address.getAddressLine((int)lineIndex);
                    result = Collections.singletonList(addressLine);
                }
                catch (Throwable throwable) {
                    if (throwable instanceof QueryException) {
                        Object[] details = new Object[3];
                        details[0] = ((QueryException)throwable).code;
                        details[1] = ((QueryException)throwable).message;
                        Object extra = ((QueryException)throwable).details;
                        details[2] = extra;
                        errorDetails = details;
                    } else {
                        String typeName = throwable.getClass().getSimpleName();
                        String text = throwable.toString();
                        Throwable cause = throwable.getCause();
                        String stackTrace = Log.getStackTraceString(throwable);
                        String causeLabel = "Cause: ";
                        String stackTraceLabel = ", Stacktrace: ";
                        errorDetails = new String[]{typeName, text, causeLabel + cause + stackTraceLabel + stackTrace};
                    }
                    result = Arrays.asList(errorDetails);
                }
                // Last case in the switch, so it needs no return; the method ends after this
                // reply.
                resultCallback.onResult((List)result);
            }
        }
    }

    /**
     * Takes the helper first and the type second, and stores both without checks. A null helper
     * only shows up as an error reply when invoke runs, and an unmatched type selects the default
     * branch.
     */
    public AddressQuery(GeocoderHelper geocoderHelper, int queryType) {
        this.queryType = queryType;
        this.helper = geocoderHelper;
    }
}
