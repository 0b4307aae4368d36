package app.mapper

import app.challenge4.ValsaRio
import app.goal.Goal

/** A mini challenge built under the names the list mappers give its fields. */
fun ValsaRio(
    id: String,
    title: String,
    nameEn: String,
    description: String,
    bannerImageSmall: String?,
    improvementAreas: List<Goal>,
): ValsaRio = ValsaRio(id, title, nameEn, description, bannerImageSmall, improvementAreas)
