package app.graphql

// The single-life query's progress entries under the names its response adapters import.
typealias ArticleProgress = GetOneLifeQuery.Article2
typealias RecipeProgress = GetOneLifeQuery.Recipe
typealias ChallengeProgress = GetOneLifeQuery.Challenge
typealias ProgramProgress = GetOneLifeQuery.Program
typealias ValsaRioProgress = GetOneLifeQuery.ValsaRio
