package feed

/** The Explore screen's homepage items are the announcements the homepage repository serves. */
typealias HomepageItem = app.announcement.Announcement
