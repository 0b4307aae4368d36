/*
 * Describes a GraphQL query that sends a RecipeFilter as the filter variable and asks
 * getProductContents for a list of programs. Each program has display fields, purchase flags and
 * an optional product. Apollo writes the variable through GetGuidedProgramContentsQueryAdapter and
 * reads the reply through ProductContentsAdapter into Data, which nests GetProductContents,
 * Program and Product. Every level except Product.id and Product.packageId is nullable, so callers
 * must expect missing lists, null list elements and absent fields. Nested classes compare and hash
 * on all their properties, while the query itself is keyed by filter alone.
 */
package app.graphql

import app.graphql.adapter.GetGuidedProgramContentsQueryAdapter
import app.graphql.adapter.ProductContentsAdapter
import app.model.OfferType
import app.model.RecipeFilter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetGuidedProgramContentsQuery(val filter: RecipeFilter): Query<GetGuidedProgramContentsQuery.Data>  {

    companion object {
        /**
         * The field names here, such as en_name, are the server's, while the Kotlin classes below
         * call that property enName, so the reading adapter is what links the two.
         */
        val document = "query GetGuidedProgramContents(\$filter: Filter!) { getProductContents(filter: \$filter) { programs { id name en_name image description shortDescription totalDays hasPurchased isProduct product { id packageId offerType } } } }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetGuidedProgramContentsQueryAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // The parsed type is Data, and obj() makes the adapter consume the enclosing JSON object.
        return ProductContentsAdapter.obj()
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String {
        return "GetGuidedProgramContents"
    }

    override fun id(): String {
        return "13c9ad7a899ee3a5fca0b22714b38ed2f266a736d0daa3cf65c5c41a52836d97"
    }

    override fun document(): String {
        return document
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetGuidedProgramContentsQuery) return false

        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        return filter.hashCode()
    }

    override fun toString(): String {
        return "GetGuidedProgramContentsQuery(filter=$filter)"
    }

    /**
     * productContents is nullable, so a Data instance can exist with nothing under it, and
     * toString labels it with the GraphQL field name.
     */
    class Data(val productContents: GetProductContents?): Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (productContents != other.productContents) return false

            return true
        }

        override fun hashCode(): Int {
            return productContents.hashCode()
        }

        override fun toString(): String {
            return "Data(getProductContents=$productContents)"
        }
    }

    /**
     * Both the list and its elements may be null. List equality compares elements in order, so the
     * same programs in a different order are unequal.
     */
    class GetProductContents(val programs: List<Program?>?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetProductContents) return false

            if (programs != other.programs) return false

            return true
        }

        override fun hashCode(): Int {
            return programs.hashCode()
        }

        override fun toString(): String {
            return "GetProductContents(programs=$programs)"
        }
    }

    class Program(val id: String?, val name: String?, val enName: String?, val image: String?, val description: String?, val shortDescription: String?, val totalDays: Int?, val hasPurchased: Boolean?, val isProduct: Boolean?, val product: Product?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Program) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (enName != other.enName) return false
            if (image != other.image) return false
            if (description != other.description) return false
            if (shortDescription != other.shortDescription) return false
            if (totalDays != other.totalDays) return false
            if (hasPurchased != other.hasPurchased) return false
            if (isProduct != other.isProduct) return false
            if (product != other.product) return false

            return true
        }

        override fun hashCode(): Int {
            // For a nullable property, hashCode resolves to Kotlin's Any?.hashCode, which gives 0
            // for null, so a Program with all ten fields null hashes to 0 through every 31 *
            // result step.
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + enName.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + shortDescription.hashCode()
            result = 31 * result + totalDays.hashCode()
            result = 31 * result + hasPurchased.hashCode()
            result = 31 * result + isProduct.hashCode()
            result = 31 * result + product.hashCode()
            return result
        }

        override fun toString(): String {
            // The labels follow the query's field names, which is why en_name appears rather than
            // enName.
            return "Program(id=$id, name=$name, en_name=$enName, image=$image, description=$description, shortDescription=$shortDescription, totalDays=$totalDays, hasPurchased=$hasPurchased, isProduct=$isProduct, product=$product)"
        }
    }

    /**
     * id and packageId are declared non-null, unlike every Program field, and only offerType may
     * be absent.
     */
    class Product(val id: String, val packageId: String, val offerType: OfferType?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Product) return false

            if (id != other.id) return false
            if (packageId != other.packageId) return false
            if (offerType != other.offerType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + packageId.hashCode()
            // A null offerType contributes 0. For id "a" (hash 97), packageId "b" (hash 98) and a
            // null offerType, result goes from 97 to 31*97+98 = 3105, then to 31*3105+0 = 96255.
            result = 31 * result + offerType.hashCode()
            return result
        }

        override fun toString(): String {
            return "Product(id=$id, packageId=$packageId, offerType=$offerType)"
        }
    }
}
