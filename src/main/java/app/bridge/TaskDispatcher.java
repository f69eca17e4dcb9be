/*
 * Packs many unrelated callbacks into one class: each instance holds a kind code and a payload,
 * and whichever interface method the caller invokes casts the payload to the type that kind
 * expects. apply and reply switch on kind and dispatch splits kind 4 from the rest, while the
 * other methods ignore kind and rely on the caller having built the instance with the matching
 * payload. The behaviours cover the back-press fallback, player listener and statistics updates,
 * instance registration and replies on a platform channel, sample clamping, codec matching,
 * location results, IME content insertion, and starting or stopping a foreground service.
 */
package app.bridge;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.inputmethod.InputConnection;

import codec.CodecScorer;

import com.startide.tfparty.MainActivity;
import com.startide.tfparty.VoiceRoomForegroundService;

import content.ViewContent;

import extractor.ValueHolder;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import media.PlaybackParams;
import media.PlayerListener;
import media.PlayerState;

import player.PlayerSnapshot;

import util.MathUtil;

public final class TaskDispatcher implements channel.ReplyHandler, channel.AddressTask, extractor.PositionMapper, listeners.FailureListener, util.ValueSupplier, tasks.CompleteListener, tasks.ResultListener, CodecScorer, channel.CallHandler, Runnable {

   // Selects which callback body runs; several callbacks share this class.
   public final int kind;

   /**
    * The object the chosen callback acts on. Its required type depends on kind, and a mismatch
    * fails with ClassCastException at the cast in whichever method is called.
    */
   public final Object payload;

   /**
    * Always uses kind 20. The collector and buildWaitMs arguments are ignored, and only
    * factoryBody is kept.
    */
   public TaskDispatcher(analytics.EventCollector collector, Object factoryBody, long buildWaitMs) {
    this.kind = 20;
    this.payload = factoryBody;
   }

   @Override
   public final void run() {
      // Kind 0: a back that no active handler took runs the BackPressController's callback.
      ((BackPressController)this.payload).callback.run();
   }

   /**
    * Applies one player or statistics update to target. Kinds 11 to 16 need target to be a
    * PlayerListener, and kind 17, kinds 18 to 20 and the default branch need a StatsAccumulator.
    */
   @Override
   public final void apply(Object target) {
          switch(this.kind) {
          case 11:
             media.MediaInfo mediaInfo = (media.MediaInfo)this.payload;
             ((PlayerListener)target).onMediaInfoChanged(mediaInfo);
             break;
          case 12:
             media.PlaybackAttributes attributes = (media.PlaybackAttributes)this.payload;
             ((PlayerListener)target).onAttributesChanged(attributes);
             break;
          case 13:
             captions.TextCues cues = (captions.TextCues)this.payload;
             ((PlayerListener)target).onCues(cues);
             break;
          case 14:
             // Only the media info inside the snapshot is forwarded, through the same listener
             // method that kind 11 uses.
             PlayerSnapshot snapshot = (PlayerSnapshot)this.payload;
             ((PlayerListener)target).onMediaInfoChanged(snapshot.info.mediaInfo);
             break;
          case 15:
             PlaybackParams params = (PlaybackParams)this.payload;
             ((PlayerListener)target).onParamsChanged(params);
             break;
          case 16:
             List items = (List)this.payload;
             ((PlayerListener)target).onListChanged(items);
             break;
          case 17:
          // Any kind not listed takes this branch, including 21 from the load-event constructor,
          // so it needs a LoadInfo payload.
          default:
             loading.LoadInfo loadInfo = (loading.LoadInfo)this.payload;
             analytics.StatsAccumulator stats = (analytics.StatsAccumulator)target;
             // getClass serves only as a null check on target before its field is written.
             stats.getClass();
             stats.loadType = loadInfo.type;
             break;
          case 18:
             player.DecoderCounts counts = (player.DecoderCounts)this.payload;
             analytics.StatsAccumulator accumulator = (analytics.StatsAccumulator)target;
             // The counts add to the running totals rather than replacing them: dropped counts of
             // 2 and then 3 leave droppedTotal at 5.
             accumulator.droppedTotal += counts.droppedCount;
             accumulator.skippedTotal += counts.skippedCount;
             break;
          case 19:
             PlayerState state = (PlayerState)this.payload;
             ((analytics.StatsAccumulator)target).playerState = state;
             break;
          // Kind 20 only null-checks target and changes nothing.
          case 20:
             ((analytics.StatsAccumulator)target).getClass();
          }
   }

   /**
    * Handles an incoming channel message whose first element is an instance identifier. It
    * registers a new object under that identifier and replies with a one-element list holding null
    * on success, or with a three-element error list on failure.
    */
   @Override
   public final void dispatch(Object message, messaging.ResultCallback callback) {
    switch(this.kind) {
    case 4:
       geocoding.GeocoderHelper helper = (geocoding.GeocoderHelper)this.payload;
       message.getClass();
       // message must be a List and element 0 a non-null Long. Otherwise the cast or getClass
       // throws before the try block, and no reply is sent.
       Object first = ((List<Object>)message).get(0);
       first.getClass();
       long identifier = (Long)first;

       List result;
       try {
          geocode.InstanceRegistry registry = helper.registrar.instances;
          geocoding.GeocoderProxy proxy = new geocoding.GeocoderProxy(helper);
          registry.getClass();
          // Any throwable from ensureOpen or put is turned into an error reply below rather than
          // propagated.
          registry.ensureOpen();
          registry.put(identifier, proxy);
          result = Collections.singletonList(null);
       } catch (Throwable error) {
          // A QueryException becomes [code, message, details]; any other throwable becomes [simple
          // class name, toString, cause plus stack trace]. The other side receives three entries
          // either way.
          if (error instanceof geocode.QueryException) {
             Object[] values = new Object[3];
             geocode.QueryException query = (geocode.QueryException)error;
             String queryMessage = query.message;
             Object details = query.details;
             values[0] = query.code;
             values[1] = queryMessage;
             values[2] = details;
             result = Arrays.asList(values);
          } else {
             result = Arrays.asList(new String[]{error.getClass().getSimpleName(), error.toString(),
                     "Cause: " + error.getCause()
                     + ", Stacktrace: " + Log.getStackTraceString(error)});
          }
       }

       callback.reply(result);
       break;
    // Every kind but 4 lands here. Elements 1 to 4 are the lower-left and upper-right latitude and
    // longitude as Doubles, stored as one Bounds under the identifier in element 0, with the same
    // reply rules as kind 4.
    default:
       geocoding.GeocoderHelper boundsHelper = (geocoding.GeocoderHelper)this.payload;
       message.getClass();
       List args = (List)message;
       Object idArg = args.get(0);
       idArg.getClass();
       long boundsId = (Long)idArg;
       Object arg = args.get(1);
       arg.getClass();
       double lowerLeftLatitude = (Double)arg;
       arg = args.get(2);
       arg.getClass();
       double lowerLeftLongitude = (Double)arg;
       arg = args.get(3);
       arg.getClass();
       double upperRightLatitude = (Double)arg;
       arg = args.get(4);
       arg.getClass();
       double upperRightLongitude = (Double)arg;

       List boundsResult;
       try {
          geocode.InstanceRegistry registry = boundsHelper.registrar.instances;
          geocode.Bounds bounds = new geocode.Bounds(lowerLeftLatitude, lowerLeftLongitude, upperRightLatitude, upperRightLongitude);
          registry.getClass();
          registry.ensureOpen();
          registry.put(boundsId, bounds);
          boundsResult = Collections.singletonList(null);
       } catch (Throwable error) {
          if (error instanceof geocode.QueryException) {
             Object[] values = new Object[3];
             geocode.QueryException query = (geocode.QueryException)error;
             String queryMessage = query.message;
             Object details = query.details;
             values[0] = query.code;
             values[1] = queryMessage;
             values[2] = details;
             boundsResult = Arrays.asList(values);
          } else {
             boundsResult = Arrays.asList(new String[]{error.getClass().getSimpleName(), error.toString(),
                     "Cause: " + error.getCause()
                     + ", Stacktrace: " + Log.getStackTraceString(error)});
          }
       }

       callback.reply(boundsResult);
    }
   }

   /**
    * Converts position to a sample index by multiplying by sampleRate before dividing by
    * 1,000,000, so small products are not truncated to zero, then limits it to 0..totalSamples-1.
    * For example, 500,000 with sampleRate 44,100 gives 22,050, and with totalSamples 10,000 that
    * clamps to 9,999.
    */
   @Override
   public final long clampPosition(long position) {
      extractor.StreamInfo info = (extractor.StreamInfo)this.payload;
      return MathUtil.clamp(position * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
   }

   /**
    * Scores adapter as 1 when its MIME type equals the format's own or the format's alternative
    * type and it supports the format with the flag false. It scores 0 otherwise, including when
    * the type matches but support fails.
    */
   @Override
   public final int matches(Object adapter) {
      media.TrackFormat format = (media.TrackFormat)this.payload;
      codec.CodecInfo info = (codec.CodecInfo)adapter;
      if (info.mimeType.equals(format.mimeType) || info.mimeType.equals(codec.CodecUtil.alternativeMimeType(format))) {
         return info.supports(format, false) ? 1 : 0;
      } else {
         return 0;
      }
   }

   /**
    * The exception itself is not inspected. The method logs a fixed message and reports error code
    * 2 to the wrapper.
    */
   @Override
   public final void onFailure(Exception exception) {
          location.GeolocatorWrapper wrapper = (location.GeolocatorWrapper)this.payload;
          Log.e("Geolocator", "Error trying to get last the last known GPS location");
          wrapper.onError(2);
   }

   /**
    * With API 25 or higher and INPUT_CONTENT_GRANT_READ_URI_PERMISSION set in flags, permission must
    * be granted before anything is inserted. If requestPermission throws, this returns false and no
    * content is sent.
    */
   public final boolean commitContent(ValueHolder ims, int flags, Bundle bundle) {
      widget.InputView callback = (widget.InputView)this.payload;
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
         try {
            ((input.InputContent)ims.value).requestPermission();
         } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
            return false;
         }

         // The unwrapped content is put into a copy of bundle, so the caller's bundle is left
         // unchanged and a null bundle is replaced by a fresh one.
         Parcelable contentInfo = (Parcelable)((input.InputContent)ims.value).unwrap();
         if (bundle == null) {
            bundle = new Bundle();
         } else {
            bundle = new Bundle(bundle);
         }

         bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
      }

      input.InputContent inputContent = (input.InputContent)ims.value;
      android.content.ClipDescription description = inputContent.getDescription();
      // The clip holds one item built from the content URI, and its source is marked as an input
      // method.
      ClipData.Item item = new ClipData.Item(inputContent.getContentUri());
      int sourceType = ContentInfo.SOURCE_INPUT_METHOD;
      ClipData clip = new ClipData(description, item);
      content.ContentBuilder builder;
      // From API 31 a ValueHolder serves as the builder, and older releases fill a
      // LegacyContentBuilder's fields directly. Both get the same link URI and extras below.
      if (sdk >= Build.VERSION_CODES.S) {
         builder = new ValueHolder(clip, sourceType);
      } else {
         content.LegacyContentBuilder legacy = new content.LegacyContentBuilder();
         builder = legacy;
         legacy.clip = clip;
         legacy.source = sourceType;
      }

      builder.setLinkUri(inputContent.getLinkUri());
      builder.setExtras(bundle);
      // Returns true only when ViewContent.receive hands back null for the built content; any
      // content it returns makes the result false.
      return ViewContent.receive(callback, builder.build()) == null;
   }

   /**
    * Returns the payload as a PlayerComponent; the cast fails for any other payload type.
    */
   @Override
   public final Object get() {
      player.PlayerComponent component = (player.PlayerComponent)this.payload;
      return component;
   }

   /**
    * Answers pending with true when the settings states report GPS or network as usable, and with
    * false when both are unusable or states is null. It answers with error code 3 when the task
    * failed or gave no response.
    */
   @Override
   public final void handleIsEnabled(tasks.PendingTask result) {
          // The payload is a ValueHolder whose value is the pending result, not the result itself.
          plugin.PendingResult pending = (plugin.PendingResult)((ValueHolder)this.payload).value;
          if (!result.isSuccessful()) {
             String code = location.ErrorCodes.code(3);
             String message = location.ErrorCodes.description(3);
             pending.error(code, message, null);
          } else {
             settings.SettingsResponse response = (settings.SettingsResponse)result.getResult();
             if (response != null) {
                settings.SettingsStates states = response.result.states;
                boolean gpsUsable;
                if (states != null && states.gpsUsable) {
                   gpsUsable = true;
                } else {
                   gpsUsable = false;
                }

                boolean networkUsable;
                if (states != null && states.networkUsable) {
                   networkUsable = true;
                } else {
                   networkUsable = false;
                }

                Boolean enabled = gpsUsable || networkUsable;
                pending.success(enabled);
             } else {
                String code = location.ErrorCodes.code(3);
                String message = location.ErrorCodes.description(3);
                pending.error(code, message, null);
             }
          }
   }

   /**
    * Reads a channel reply. A List with more than one element is an error made of code, message
    * and details; a List of one element or none counts as success and is ignored; any other reply
    * means the channel could not be reached and is reported as a channel-error.
    */
   @Override
   public final void reply(Object reply) {
      switch(this.kind) {
      case 1:
         // Kind 1 reports either kind of failure only by logging the identifier.
         long identifier = ((geocode.InstanceRef)this.payload).identifier;
         if (reply instanceof List) {
            List values = (List)reply;
            if (values.size() > 1) {
               Object codeValue = values.get(0);
               codeValue.getClass();
               String code = (String)codeValue;
               Object messageValue = values.get(1);
               messageValue.getClass();
               String message = (String)messageValue;
               geocode.QueryException error = new geocode.QueryException(code, message, (String)values.get(2));
               new lang.Failure(error);
               Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
            }
         } else {
            geocode.QueryException error = new geocode.QueryException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference'.", "");
            new lang.Failure(error);
            Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
         }
         break;
      case 2:
         // Kinds 2, 3, 5, 6 and the default differ only in the type name and channel used. Each
         // wraps the error in a failure outcome and delivers it to the stored callback, and a
         // successful reply delivers nothing.
         Object addressCallback = ((geocode.ProxyCall)this.payload).callback;
         if (reply instanceof List) {
            List values = (List)reply;
            if (values.size() > 1) {
               Object codeValue = values.get(0);
               codeValue.getClass();
               String code = (String)codeValue;
               Object messageValue = values.get(1);
               messageValue.getClass();
               String message = (String)messageValue;
               geocode.QueryException error = new geocode.QueryException(code, message, (String)values.get(2));
               geocode.ProxyResults.deliver("Address", addressCallback, lang.Outcome.wrap(new lang.Failure(error)));
            }
         } else {
            geocode.QueryException error = new geocode.QueryException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Address.pigeon_newInstance'.", "");
            geocode.ProxyResults.deliver("Address", addressCallback, lang.Outcome.wrap(new lang.Failure(error)));
         }
         break;
      case 3:
         Object buildCallback = ((geocode.ProxyCall)this.payload).callback;
         if (reply instanceof List) {
            List values = (List)reply;
            if (values.size() > 1) {
               Object codeValue = values.get(0);
               codeValue.getClass();
               String code = (String)codeValue;
               Object messageValue = values.get(1);
               messageValue.getClass();
               String message = (String)messageValue;
               geocode.QueryException error = new geocode.QueryException(code, message, (String)values.get(2));
               geocode.ProxyResults.deliver("Build", buildCallback, lang.Outcome.wrap(new lang.Failure(error)));
            }
         } else {
            geocode.QueryException error = new geocode.QueryException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Build.pigeon_newInstance'.", "");
            geocode.ProxyResults.deliver("Build", buildCallback, lang.Outcome.wrap(new lang.Failure(error)));
         }
         break;
      case 5:
         Object geocoderCallback = ((geocode.ProxyCall)this.payload).callback;
         if (reply instanceof List) {
            List values = (List)reply;
            if (values.size() > 1) {
               Object codeValue = values.get(0);
               codeValue.getClass();
               String code = (String)codeValue;
               Object messageValue = values.get(1);
               messageValue.getClass();
               String message = (String)messageValue;
               geocode.QueryException error = new geocode.QueryException(code, message, (String)values.get(2));
               geocode.ProxyResults.deliver("Geocoder", geocoderCallback, lang.Outcome.wrap(new lang.Failure(error)));
            }
         } else {
            geocode.QueryException error = new geocode.QueryException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Geocoder.pigeon_newInstance'.", "");
            geocode.ProxyResults.deliver("Geocoder", geocoderCallback, lang.Outcome.wrap(new lang.Failure(error)));
         }
         break;
      case 6:
         Object boundsCallback = ((geocode.ProxyCall)this.payload).callback;
         if (reply instanceof List) {
            List values = (List)reply;
            if (values.size() > 1) {
               Object codeValue = values.get(0);
               codeValue.getClass();
               String code = (String)codeValue;
               Object messageValue = values.get(1);
               messageValue.getClass();
               String message = (String)messageValue;
               geocode.QueryException error = new geocode.QueryException(code, message, (String)values.get(2));
               geocode.ProxyResults.deliver("GeographicBounds", boundsCallback, lang.Outcome.wrap(new lang.Failure(error)));
            }
         } else {
            geocode.QueryException error = new geocode.QueryException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.GeographicBounds.pigeon_newInstance'.", "");
            geocode.ProxyResults.deliver("GeographicBounds", boundsCallback, lang.Outcome.wrap(new lang.Failure(error)));
         }
         break;
      default:
         Object localeCallback = ((geocode.ProxyCall)this.payload).callback;
         if (reply instanceof List) {
            List values = (List)reply;
            if (values.size() > 1) {
               Object codeValue = values.get(0);
               codeValue.getClass();
               String code = (String)codeValue;
               Object messageValue = values.get(1);
               messageValue.getClass();
               String message = (String)messageValue;
               geocode.QueryException error = new geocode.QueryException(code, message, (String)values.get(2));
               geocode.ProxyResults.deliver("Locale", localeCallback, lang.Outcome.wrap(new lang.Failure(error)));
            }
         } else {
            geocode.QueryException error = new geocode.QueryException("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Locale.pigeon_newInstance'.", "");
            geocode.ProxyResults.deliver("Locale", localeCallback, lang.Outcome.wrap(new lang.Failure(error)));
         }
      }
   }

   /**
    * Serves two channel methods: start launches VoiceRoomForegroundService with a title and text,
    * using built-in strings when either argument is missing, and stop stops it. Any other method
    * is answered as not implemented.
    */
   @Override
   public final void onMethodCall(channel.ChannelCall call, channel.ChannelResult result) {
   // Only the activity's application context is used, both to build the intent and to start or
   // stop the service.
   Context activity = (MainActivity)this.payload;
   String action = call.method;
   if (action.equals("start")) {
        Context context = activity.getApplicationContext();
        String title = (String) call.argument("title");
        String text = (String) call.argument("text");
        // Any exception while building the intent or starting the service is logged and swallowed.
        // The call still answers success with null, so the caller cannot tell whether the service
        // started.
        try {
            Intent intent = new Intent(context, VoiceRoomForegroundService.class).setAction("com.startide.tfparty.voiceroom.START").putExtra("title", title != null ? title : "云帆语音房").putExtra("text", text != null ? text : "语音房进行中,点击返回");
            // startForegroundService exists only from API 26, so older releases fall back to
            // startService.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                context.startForegroundService(intent);
            }else{
                context.startService(intent);
            }
        } catch (Exception e) {
            Log.w("VoiceRoomFgs", "start keepalive failed (degrade to no-keepalive)", e);
        }
        ((plugin.PendingResult) result).success(null);
   } else if (action.equals("stop")) {
    Context context = activity.getApplicationContext();
    // Stop also swallows failures and answers success with null.
    try {
        context.stopService(new Intent(context, VoiceRoomForegroundService.class));
    } catch (Exception e) {
        Log.w("VoiceRoomFgs", "stop keepalive failed", e);
    }
    ((plugin.PendingResult) result).success(null);
   } else {
       ((plugin.PendingResult) result).notImplemented();
   }
    }

   /**
    * The collector argument is not stored; only kind and payload are kept.
    */
   public TaskDispatcher(analytics.EventCollector collector, Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
   }

   /**
    * General constructor: payload must match the type that kind's method casts to, as with
    * EngineHost's kind 0 paired with a BackPressController.
    */
   public TaskDispatcher(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
   }

   /**
    * Always builds kind 21 with the LoadInfo as payload, and the collector, event, error and
    * cancel flag are not kept. apply handles kind 21 in its default branch.
    */
   public TaskDispatcher(analytics.EventCollector collector, loading.LoadEvent event, loading.LoadInfo info, IOException error, boolean wasCanceled) {
    this.kind = 21;
    this.payload = info;
   }
}
