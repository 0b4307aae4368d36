package profile

// The pending profile update of app.profile, imported here under this package.
typealias ProfileUpdate = app.profile.ProfileUpdate
