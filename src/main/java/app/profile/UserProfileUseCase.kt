package app.profile

/** The profile use case (fetch, store and announce the signed-in user's profile) under the name the profile tab uses. */
typealias UserProfileUseCase = ProfileViewModel2
