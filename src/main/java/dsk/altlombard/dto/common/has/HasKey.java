package dsk.altlombard.dto.common.has;

/**
 * Интерфейс с набором стандартных методов для работы с getEntityKey (получение ключа DTO).
 *
 * 
 * 
 *
 */
public interface HasKey {

    /**
     * Получить значение ключа сущности.
     *
     * @return объект-значение ключа сущности
     */
    Object getEntityKey();
}
