package widget;

/** A view that takes rich content; the editor that asked for it implements it. */
public interface InputView {
    /** Takes payload and gives back what it did not take, or null. */
    content.ViewContent onReceiveContent(content.ViewContent payload);
}
