/*
 * Declares ProfileView, a class with no members or constructor parameters.
 */
package app.ui.feature.screen.profile.view

class ProfileView
