/*
 * Declares an empty subclass of a_2 typed with a list of FAQ.
 */
package app.challenge.repository

import app.content2.FAQ
import tb.a_2

class ChallengeListTokenF : a_2<List<FAQ>>()
