package database

/**
 * Source of the tutorial-seen state; RoomRepository serves it from the database.
 */
interface PageTutorialStateProvider
