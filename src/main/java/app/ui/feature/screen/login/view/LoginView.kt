/*
 * Declares LoginView, a class with no members or constructor parameters.
 */
package app.ui.feature.screen.login.view

class LoginView
