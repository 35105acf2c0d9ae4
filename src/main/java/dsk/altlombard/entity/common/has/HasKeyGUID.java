package dsk.altlombard.entity.common.has;

/**
 * A null or empty GUID counts as a new entity in KeyUtils.
 */
public interface HasKeyGUID extends HasKey {

	/**Возвращает GUID
	 * @return
	 */
	String getGUID();

	/**Устанавливает GUID
	 * @param value
	 */
	void setGUID(String value);

}
