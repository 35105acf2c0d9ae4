package dsk.altlombard.dto.common.has;

/**
 * Интерфейс с набором стандартных методов для работы с GUID.
 *
 */
public interface HasKeyGUID extends HasKey {

    /**
     * Получить GUID сущности.
     *
     * @return GUID сущности
     */
    String getGUID();

    /**
     * Установить GUID сущности.
     *
     * @param guid GUID сущности
     */
    void setGUID(String guid);
}
