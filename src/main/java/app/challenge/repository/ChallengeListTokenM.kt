/*
 * Declares a second empty a_2 subclass over List<FAQ>, alongside ChallengeListTokenF.
 */
package app.challenge.repository

import app.content2.FAQ
import tb.a_2

class ChallengeListTokenM : a_2<List<FAQ>>()
