package dsk.altlombard.cabinet.android.odjects.dto;

/**
 * Current release on the update server: version "major.minor" and the name of its file; filled
 * by Gson.
 */
public class Version {
    /**
     * Text such as "1.2", not a number.
     */
    private String version;
    private String file;

    public String getVersion() {
        return version;
    }

    public String getFile() {
        return file;
    }
}
