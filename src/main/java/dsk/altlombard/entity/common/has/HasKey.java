package dsk.altlombard.entity.common.has;

/** Для хранения ключа сущности
 *
 */
public interface HasKey  {

    /**Возвращает ключ сущности
     * @return
     */
    Object getEntityKey();

}
