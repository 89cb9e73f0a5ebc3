/*
 * Declares RegistrationView, a class with no members or constructor parameters.
 */
package app.ui.feature.screen.registration.view

class RegistrationView
