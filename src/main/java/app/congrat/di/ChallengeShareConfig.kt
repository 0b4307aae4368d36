/*
 * Holds only a share image string, and is Serializable so it can be stored in a Bundle.
 */
package app.congrat.di

import java.io.Serializable

data class ChallengeShareConfig(val shareImage: String) : Serializable
