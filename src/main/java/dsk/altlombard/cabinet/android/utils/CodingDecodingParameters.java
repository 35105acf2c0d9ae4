package dsk.altlombard.cabinet.android.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes values kept in the "registration" preferences and decodes them back; an empty string
 * stays empty.
 */
public class CodingDecodingParameters {

    /**
     * NO_WRAP adds no line breaks. value must not be null.
     */
    public String coding(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The input must be Base64, otherwise decode throws IllegalArgumentException.
     */
    public String decoding(String value) {
        return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
