/*
 * Gson type token describing a List of FAQ for deserialisation.
 */
package app.home

import app.content2.FAQ
import com.google.gson.reflect.TypeToken

class ItemListTypeToken : TypeToken<List<FAQ>>()
