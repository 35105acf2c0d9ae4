package dsk.altlombard.directory.common;

/**
 * Банковские реквизиты: банк, расчётный счёт, корреспондентский счёт и БИК.
 */
public interface Bank {

	/**
	 * Every value is a String, so leading zeros in accounts and the BIK are kept.
	 */
	String getBank();

	void setBank(String bank);

	String getRS();

	void setRS(String rs);

	String getKS();

	void setKS(String ks);

	String getBIK();

	void setBIK(String bik);
}
