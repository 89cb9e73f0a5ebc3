/*
 * Interface exposing a single clear() operation for vacancy data.
 */
package com.norneno.domain.repository.vacancy

/** Вакансии заведения */
interface VacancyRepository {

    fun clear()
}
