/*
 * Maps a TypeBase value to a new, unopened DSKConnection: PGConnection for postgresql,
 * ORAConnection for oracle; the caller must call open before using it.
 */
package dsk.common.db.connections;

import dsk.common.DSKException;
import dsk.common.db.objects.TypeBase;

/**
 * Порожадает типовой объект доступа к данным под конкретный тип базы данных.
 */
public class DSKConnectionFactory {

    public DSKConnection createConnection(TypeBase typeBase) throws DSKException{
        if(typeBase == TypeBase.postgresql){
            return new PGConnection();
        }else if (typeBase == TypeBase.oracle) {
            return  new ORAConnection();
        }else{
            // Every other TypeBase constant ends here, with its name in the message.
            throw new DSKException("Не удалось создать подключение с заданным типом " +  typeBase.toString());
        }
    }

}
