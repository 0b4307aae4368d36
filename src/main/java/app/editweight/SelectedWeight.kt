package app.editweight

import com.norvolio.wannawell.domain.model.measurementUnit.Weight
import com.norvolio.wannawell.ui.profile.settings.editWeight.EditWeightViewModel

/** The weight the ruler shows now, as the fragment hands it to its parent. */
fun EditWeightViewModel.getWeight(): Weight = weight
