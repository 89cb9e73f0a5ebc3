/*
 * Declares SettingsView, a class with no members or constructor parameters.
 */
package app.ui.feature.screen.settings.view

class SettingsView
