package app.userrole

/** The account type (guest, user, staff) as User holds it. */
typealias UserType = UserRole2
