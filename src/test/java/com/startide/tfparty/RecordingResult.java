package com.startide.tfparty;

import java.util.ArrayList;
import java.util.List;

/** The Dart side's end of a call: keeps each answer as a line of text. */
final class RecordingResult implements plugin.PendingResult {
    final List<String> answers = new ArrayList<>();

    @Override
    public void success(Object result) {
        this.answers.add("success " + result);
    }

    @Override
    public void error(String code, String message, Object details) {
        this.answers.add("error " + code + " / " + message + " / " + details);
    }

    @Override
    public void notImplemented() {
        this.answers.add("notImplemented");
    }
}
