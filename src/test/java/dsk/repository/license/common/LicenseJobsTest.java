/*
 * Reads a license from properties text through Crypto and checks two cases. A signature that
 * parses but does not verify gives false, while one that can't be parsed raises DSKException.
 */
package dsk.repository.license.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import dsk.common.DSKException;
import dsk.repository.entity.License;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Проверка лицензии, прочитанной из файла: подпись должна сходиться со встроенным открытым ключом.
 */
public class LicenseJobsTest {

    // подпись DSA в верной кодировке (r = 1, s = 1), но не от этого текста
    static final String FOREIGN_SIGNATURE = "MAYCAQECAQE=";

    /**
     * Builds the file body with a far-off expiration and the given signature as the last key,
     * encoded as ISO-8859-1 like a properties file.
     */
    static License read(String signature) throws DSKException {
        String file = "Expiration=31.12.2999\nLicensee=Lombard\nLicensor=Vendor\n"
                + "Units=\nWorkPlaces=\nSerial=0001\nSignature=" + signature + "\n";
        return Crypto.convertPropertiesToLicense(file.getBytes(StandardCharsets.ISO_8859_1));
    }

    @Test
    public void licenceWhoseSignatureDoesNotVerifyIsRefused() throws DSKException {
        License license = read(FOREIGN_SIGNATURE);
        assertEquals("31.12.2999", license.getExpiration());
        assertEquals("0001", license.getSerial());
        assertFalse(Crypto.validLicense(license));
        // The round trip from license to properties and back must not turn the refused license
        // into a valid one.
        assertFalse(Crypto.validLicense(Crypto.convertPropertiesToLicense(Crypto.convertLicenseToProperties(license))));
    }

    @Test
    public void licenceWithAGarbledSignatureRaisesAnError() throws DSKException {
        // Both a garbled value and an empty one must throw rather than return false;
        // fail(signature) names the case that did not throw.
        for (String signature : new String[] {"AAAA", ""}) {
            try {
                Crypto.validLicense(read(signature));
                fail(signature);
            } catch (DSKException e) {
                // ожидаемо
            }
        }
    }
}
