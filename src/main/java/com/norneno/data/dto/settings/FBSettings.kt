/*
 * Holds an id and a name, which FBSettingsSerializer maps to app_id and app_name.
 */
package com.norneno.data.dto.settings

class FBSettings(val id: String?, val name: String?)
