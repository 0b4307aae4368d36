package si

// The recipe filter's options under the names its view model uses.

typealias RecipeTypeOption = filter.RecipeTypeItem

typealias MealOption = filter.MealTypeItem

typealias CalorieRangeOption = filter.ChallengeRange
