package dsk.altlombard.module.client.common;

import dsk.altlombard.entity.common.Propertie;

/**
 * System-wide settings of the client service; the constant names act as the property keys.
 */
public enum ClientSystemPropertie implements Propertie {
	
	client_db_version,				//версия структуры БД ClientLombard
	client_data_version,			//версия заливки данных БД ClientLombard
	
	client_globalclient_server,		//адрес сервиса глобальных клиентов
	client_checklists_server,		//адрес сервиса контрольной информации
	;
}
