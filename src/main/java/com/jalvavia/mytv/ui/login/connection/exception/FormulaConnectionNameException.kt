/*
 * A plain Exception subclass that carries only its message text.
 */
package com.jalvavia.mytv.ui.login.connection.exception

class FormulaConnectionNameException(message: String) : Exception(message)
