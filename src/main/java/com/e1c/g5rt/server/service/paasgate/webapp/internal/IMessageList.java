/*
 * Declares the localized message texts used by the PaaS gate authentication code; each method
 * returns the text given in its annotation, and callers reach them through the shared Messages
 * instance.
 */
package com.e1c.g5rt.server.service.paasgate.webapp.internal;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
@SuppressWarnings("MissingJavadoc")
public interface IMessageList
{
	/**
	 * Single instance built by the factory from this interface; callers use it as
	 * IMessageList.Messages.
	 */
	IMessageList Messages = LocalizableFactory.create(IMessageList.class);

	@RuString("Требуется аутентификация.")
	String unauthorized();

	@RuString("Не удалось разобрать заголовок \"Authorization\".")
	String failed_to_parse_authorization_data();

	@RuString("Не удалось инициализировать подсистему безопасности менеджера приложений.")
	String problems_with_login_module();

	@RuString("Не удалось декодировать заголовок \"Authorization\".")
	String failed_to_decode_authorization_data();
}
