package model

import model.types.Language
import model.types.ReferencesMapper

/** The language whose reference pages are shown, as ReferencesMapper.map chooses it. */
fun Language?.referencesMapper(): Language = ReferencesMapper.map(this)
