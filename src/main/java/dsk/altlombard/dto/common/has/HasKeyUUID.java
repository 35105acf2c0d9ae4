package dsk.altlombard.dto.common.has;

/**
 * Интерфейс с набором стандартных методов для работы с UUID.
 *
 *
 */
public interface HasKeyUUID extends HasKey {

    /**
     * Получить UUID сущности.
     *
     * @return UUID сущности
     */
    String getUUID();

    /**
     * Установить UUID сущности.
     *
     * @param uuid UUID сущности
     */
    void setUUID(String uuid);
}
