/*
 * Holds one validation setting, the passport replacement period, as raw text defaulting to "70d",
 * unparsed here.
 */
package dsk.altlombard.client.common.params;

public class ClientValidateParam {
	private String passport_rf_period_reissue 		= "70d";	//срок замены паспорта
	
	public ClientValidateParam() {
	}

	public String getPassportRFPeriodReissue() {
		return passport_rf_period_reissue;
	}

	public void setPassportRFPeriodReissue(String value) {
		passport_rf_period_reissue = value;
	}
}
