package app.community

/** What a community row hands to its click listener: the community itself. */
typealias CommunityClickListener = Community
