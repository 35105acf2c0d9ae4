package dsk.altlombard.dto.common.has;

/**
 * Интерфейс с признаком активности сущности.
 *
 *
 */
public interface HasActive {

    /**
     * Получить признак активности сущности.
     *
     * @return true - сущность активная, false - сущность не активная
     */
	boolean isActive();
	
    /**
     * Установить признак активности сущности.
     *
     * @param active true - сущность активная, false - сущность не активная
     */
	void setActive(boolean active);
}
