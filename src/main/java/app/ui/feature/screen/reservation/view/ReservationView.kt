/*
 * Declares ReservationView, a class with no members or constructor parameters.
 */
package app.ui.feature.screen.reservation.view

class ReservationView
