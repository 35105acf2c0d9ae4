package dsk.altlombard.cabinet.android.odjects.dto;

/**
 * One notice in the notice list: its number, date and text.
 */
public class MessageRow {
    private String number;
    private String date;
    private String message;

    /**
     * The values are fixed at construction, with no setters. The date stays text and is not
     * parsed.
     */
    public MessageRow(String number, String date, String message) {
        this.number = number;
        this.date = date;
        this.message = message;
    }

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }
}
