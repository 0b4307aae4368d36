/*
 * Defines an Apollo GraphQL query with no variables that fetches archived items of five kinds:
 * articles, recipes, challenges, programs and mini challenges, each paired with an integer
 * progress. Apollo takes the operation text from document() and the identifier from id(), and
 * reads the response through the adapter returned by adapter(). That adapter produces a Data
 * wrapping one ArchivedLife. ArchivedLife holds one nullable list per kind, and each element is a
 * progress holder whose Ref class keeps the __typename beside the fragment object for that kind.
 * Every value class defines equality and hashing over all its fields, so two parsed responses with
 * the same content compare equal.
 */
package app.graphql

import app.api.adapter.ArticleFragment
import app.api.adapter.ChallengeFragment
import app.api.adapter.ValsaRioFragment
import app.api.adapter.ProgramFragment
import app.api.adapter.RecipeFragment
import app.graphql.adapter.ArchivedLifeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class  ArchivedLifeQuery : Query<ArchivedLifeQuery.Data> {

  companion object {
    /**
     * The getter returns the same literal on every read. The operation text is followed by the
     * definitions of all five fragments it spreads, since GraphQL rejects a spread whose fragment
     * is not defined in the same document. Each spread is selected next to __typename, which is
     * what the Ref classes store beside the fragment object.
     */
    val QUERY_DOCUMENT: String
      get() = "query GetArchivedOneLife { getArchivedLife { articles { article { __typename ...ArticleFragment } progress } recipes { recipe { __typename ...RecipeFragment } progress } challenges { challenge { __typename ...ChallengeFragment } progress } programs { program { __typename ...ProgramFragment } progress } miniChallenges { valsaRio { __typename ...ValsaRioFragment } progress } } }  fragment ArticleFragment on Article { id name en_name image time premium isRead goals { id name en_name } }  fragment RecipeFragment on Recipe { id name en_name description premium image time servings goals { id name en_name } }  fragment ChallengeFragment on Challenge { id name en_name bannerImageSmall shortDescription }  fragment ProgramFragment on Program { id name en_name imageSmall shortDescription isSeries }  fragment ValsaRioFragment on ValsaRio { id name en_name shortDescription bannerImageSmall }"
  }

  // The query takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {

  }

  /**
   * Apollo parses the response through this adapter, with ArchivedLifeAdapter wrapped by Apollo's
   * obj() so that it reads a JSON object and yields Data.
   */
  override fun adapter(): Adapter<Data> = ArchivedLifeAdapter.obj()

  /**
   * A fixed operation identifier that Apollo can send for this operation; it is a constant and
   * does not depend on any instance state.
   */
  override fun id(): String =
    "eb71bf686d01184407f898bf1702a28165659468d3689b0f71982aa955e3d992"

  override fun document(): String = QUERY_DOCUMENT


  /**
   * With no variables, every instance requests exactly the same thing, so equality is only a class
   * check and hashCode below returns one constant, which keeps the two consistent.
   */
  override fun equals(other: Any?): Boolean = other != null   && other::class == ArchivedLifeQuery::class

  override fun hashCode(): Int = ArchivedLifeQuery::class.hashCode()


  /**
   * Describes the operation root as a field named data of object type Query, built with no
   * arguments or sub-selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  /**
   * Matches the operation name written in QUERY_DOCUMENT.
   */
  override fun name(): String = "GetArchivedOneLife"


  /**
   * archivedLife is nullable, so callers must handle a response that carries no archived life.
   */
  class Data(
    val archivedLife: ArchivedLife?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean =
      other is Data &&
          this.archivedLife == other.archivedLife

    /**
     * Kotlin's hashCode on a null reference returns 0, so a Data without archivedLife hashes to 0
     * instead of throwing.
     */
    override fun hashCode(): Int = archivedLife.hashCode()

    override fun toString(): String = "Data(getArchivedLife=$archivedLife)"
  }

  /**
   * Each of the five lists can be null on its own, so a missing kind is null while a kind with no
   * items is an empty list, and equality treats these two cases as different.
   */
  class ArchivedLife(

    val articles: List<ArticleProgress>?,
    val recipes: List<RecipeProgress>?,
    val challenges: List<ChallengeProgress>?,
    val programs: List<ProgramProgress>?,
    val miniChallenges: List<ValsaRioProgress>?
  ) {
    override fun equals(other: Any?): Boolean =
      other is ArchivedLife &&

          this.articles == other.articles &&
          this.recipes == other.recipes &&
          this.challenges == other.challenges &&
          this.programs == other.programs &&
          this.miniChallenges == other.miniChallenges

    /**
     * Folds the five list hashes in field order with the multiplier 31, and a null list
     * contributes 0. With every list null the result is 0. With only recipes set to an empty list
     * (hash 1), the steps are 0*31+1 = 1, then 31, 961 and 29791. Large values wrap silently on
     * Int overflow.
     */
    override fun hashCode(): Int {
      var result = articles.hashCode()
      result = result * 31 + recipes.hashCode()
      result = result * 31 + challenges.hashCode()
      result = result * 31 + programs.hashCode()
      result = result * 31 + miniChallenges.hashCode()
      return result
    }

    override fun toString(): String =
      "GetArchivedLife(" +
          "articles=$articles, " +
          "recipes=$recipes, " +
          "challenges=$challenges, " +
          "programs=$programs, " +
          "miniChallenges=$miniChallenges" +
          ")"
  }

  /**
   * Pairs one archived article with its integer progress; unlike the lists in ArchivedLife, both
   * fields are non-null.
   */
  class ArticleProgress(
    val article: ArticleRef,
    val progress: Int
  ) {
    /**
     * Checks identity first as a shortcut, then the type, then article and progress, and both
     * fields must match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is ArticleProgress) return false

      if (this.article != other.article) return false
      if (this.progress != other.progress) return false

      return true
    }

    /**
     * Uses the same fields that equals compares, so equal objects hash alike. An Int hashes to its
     * own value, so an article hashing to 2 with progress 50 gives 2*31+50 = 112.
     */
    override fun hashCode(): Int {
      var result = article.hashCode()
      result = result * 31 + progress.hashCode()
      return result
    }

    override fun toString(): String = "Article(" +
        "article=$article, " +
        "progress=$progress" +
        ")"


  }

  /**
   * Recipe counterpart of ArticleProgress; the reference is required, and progress is a plain Int
   * with no range enforced here.
   */
  class RecipeProgress(
    val recipe: RecipeRef,
    val progress: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is RecipeProgress) return false

      if (this.recipe != other.recipe) return false
      if (this.progress != other.progress) return false

      return true
    }

    override fun hashCode(): Int {
      var result = recipe.hashCode()
      result = result * 31 + progress.hashCode()
      return result
    }

    override fun toString(): String = "Recipe(" +
        "recipe=$recipe, " +
        "progress=$progress" +
        ")"


  }

  /**
   * Holds one archived challenge with its progress, using the same two-field equality, hashing and
   * text scheme as the other progress holders.
   */
  class ChallengeProgress(
    val challenge: ChallengeRef,
    val progress: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is ChallengeProgress) return false

      if (this.challenge != other.challenge) return false
      if (this.progress != other.progress) return false

      return true
    }

    override fun hashCode(): Int {
      var result = challenge.hashCode()
      result = result * 31 + progress.hashCode()
      return result
    }

    override fun toString(): String = "Challenge(" +
        "challenge=$challenge, " +
        "progress=$progress" +
        ")"


  }

  /**
   * Element type of ArchivedLife.programs, pairing the program reference with its progress.
   */
  class ProgramProgress(
    val program: ProgramRef,
    val progress: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is ProgramProgress) return false

      if (this.program != other.program) return false
      if (this.progress != other.progress) return false

      return true
    }

    override fun hashCode(): Int {
      var result = program.hashCode()
      result = result * 31 + progress.hashCode()
      return result
    }

    override fun toString(): String = "Program(" +
        "program=$program, " +
        "progress=$progress" +
        ")"


  }

  /**
   * Element type of ArchivedLife.miniChallenges; in QUERY_DOCUMENT the response field holding the
   * reference is named valsaRio.
   */
  class ValsaRioProgress(
    val valsaRio: ValsaRioRef,
    val progress: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is ValsaRioProgress) return false

      if (this.valsaRio != other.valsaRio) return false
      if (this.progress != other.progress) return false

      return true
    }

    override fun hashCode(): Int {
      var result = valsaRio.hashCode()
      result = result * 31 + progress.hashCode()
      return result
    }

    override fun toString(): String = "ValsaRio(" +
        "valsaRio=$valsaRio, " +
        "progress=$progress" +
        ")"

  }

  /**
   * Holds the article selection: the concrete GraphQL type name requested next to the spread, plus
   * the fields read through ArticleFragment. Equality needs both to match, so the same fragment
   * data under a different __typename is a different value.
   */
  class ArticleRef(
    val __typename: String,
    val articleFragment: ArticleFragment
  ) {
    override fun equals(other: Any?): Boolean =
      other is ArticleRef &&
          this.__typename == other.__typename &&
        this.articleFragment == other.articleFragment

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + articleFragment.hashCode()
      return result
    }

    override fun toString(): String =
      "Article1(__typename=$__typename, articleFragment=$articleFragment)"
  }

  /**
   * Recipe selection holding __typename and the RecipeFragment data, compared and hashed on both.
   */
  class RecipeRef(
    val __typename: String,
    val recipeFragment: RecipeFragment
  ) {
    override fun equals(other: Any?): Boolean =
      other is RecipeRef &&
          this.__typename == other.__typename &&
        this.recipeFragment == other.recipeFragment

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + recipeFragment.hashCode()
      return result
    }

    override fun toString(): String =
      "Recipe1(__typename=$__typename, recipeFragment=$recipeFragment)"
  }

  /**
   * Challenge selection holding __typename and the ChallengeFragment data, compared and hashed on
   * both.
   */
  class ChallengeRef(
    val __typename: String,
    val challengeFragment: ChallengeFragment
  ) {
    override fun equals(other: Any?): Boolean =
      other is ChallengeRef &&
          this.__typename == other.__typename &&
        this.challengeFragment == other.challengeFragment

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + challengeFragment.hashCode()
      return result
    }

    override fun toString(): String =
      "Challenge1(__typename=$__typename, challengeFragment=$challengeFragment)"
  }

  /**
   * Program selection holding __typename and the ProgramFragment data, compared and hashed on
   * both.
   */
  class ProgramRef(
    val __typename: String,
    val programFragment: ProgramFragment
  ) {
    override fun equals(other: Any?): Boolean =
      other is ProgramRef &&
          this.__typename == other.__typename &&
        this.programFragment == other.programFragment

    override fun hashCode(): Int  {
      var result = __typename.hashCode()
      result = result * 31 + programFragment.hashCode()
      return result
    }

    override fun toString(): String =
      "Program1(__typename=$__typename, programFragment=$programFragment)"
  }

  /**
   * Same shape as ArticleRef, for the ValsaRioFragment spread.
   */
  class ValsaRioRef(
    val __typename: String,
    val valsaRioFragment: ValsaRioFragment
  ) {
    /**
     * The second comparison relies on the equals of ValsaRioFragment itself.
     */
    override fun equals(other: Any?): Boolean =
      other is ValsaRioRef &&
          this.__typename == other.__typename &&
        this.valsaRioFragment == other.valsaRioFragment

    override fun hashCode(): Int  {
      var result = __typename.hashCode()
      result = result * 31 + valsaRioFragment.hashCode()
      return result
    }

    override fun toString(): String =
      "ValsaRio1(__typename=$__typename, valsaRioFragment=$valsaRioFragment)"
  }

}
