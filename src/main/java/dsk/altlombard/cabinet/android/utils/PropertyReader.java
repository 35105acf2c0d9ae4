package dsk.altlombard.cabinet.android.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a properties file from the app's assets, e.g. "app.properties".
 */
public class PropertyReader {
    private Context context;
    private Properties properties;

    public PropertyReader(Context context) {
        this.context = context;
        properties = new Properties();
    }

    /**
     * Returns the file's properties; if the file can't be read, the error is printed and the
     * returned properties are empty.
     */
    public Properties getMyProperties(String file) {
        try (InputStream inputStream = context.getAssets().open(file)) {
            // The same Properties object is reused, so each file adds to what earlier calls
            // loaded. Equal keys are overwritten.
            properties.load(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The same object is returned on every call.
        return properties;
    }
}
