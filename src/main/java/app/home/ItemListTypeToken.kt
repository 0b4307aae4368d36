package app.home

import app.content2.FAQ
import com.google.gson.reflect.TypeToken as a_2

/**
 * Fixes the type argument to List<FAQ> for the FAQ parsing in loadProgram.
 */
class ItemListTypeToken : a_2<List<FAQ>>()
