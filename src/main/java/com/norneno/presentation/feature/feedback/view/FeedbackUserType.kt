package com.norneno.presentation.feature.feedback.view

/** Отзывы клиента или все отзывы */
enum class FeedbackUserType {
    /**
     * FEEDBACK_USER asks for the signed-in client's feedback, and FEEDBACK_ALL for everyone's.
     */
    FEEDBACK_USER, FEEDBACK_ALL
}
