// Stand-in for X5's console message (com.tencent.smtt.export.external.interfaces.ConsoleMessage, not served).
package com.tencent.smtt.export.external.interfaces;

/**
 * Only level and text; X5's adds source id and line.
 */
public class ConsoleMessage {
    public enum MessageLevel { TIP, LOG, WARNING, ERROR, DEBUG }

    private final MessageLevel level;
    private final String message;

    public ConsoleMessage(MessageLevel level, String message) {
        this.level = level;
        this.message = message;
    }

    public MessageLevel messageLevel() {
        return level;
    }

    public String message() {
        return message;
    }
}
