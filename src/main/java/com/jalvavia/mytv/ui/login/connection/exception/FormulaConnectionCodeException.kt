/*
 * A plain Exception subclass that carries only its message text.
 */
package com.jalvavia.mytv.ui.login.connection.exception

class FormulaConnectionCodeException(message: String) : Exception(message)
