/*
 * Reads a string resource by id through the application instance.
 */
package app.core.utils

import com.norneno.domain.App

fun getResString(id: Int): String = App.instance.getString(id)
