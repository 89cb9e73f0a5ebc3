/*
 * Clearing removes the cached response stored under the "getVacancies" key.
 */
package com.norneno.domain.repository.vacancy

import com.norneno.domain.async.NorneNoAsyncManager

class VacancyRepositoryImpl(private val asyncManager: NorneNoAsyncManager) : VacancyRepository {

    // сохранённый ответ списка вакансий
    override fun clear() = asyncManager.removeCache("getVacancies")
}
