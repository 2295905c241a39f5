package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A `Field` of the channel that you want to search.
 */
public class SearchField private constructor(builder: Builder) {
    /**
     * An `enum` value that indicates the key to search the channel on.
     */
    public val key: SearchFieldKey = requireNotNull(builder.key) { "A non-null value must be provided for key" }

    /**
     * The operator used to compare field values, currently `EQUALS` or `INCLUDES`.
     */
    public val operator: SearchFieldOperator = requireNotNull(builder.operator) { "A non-null value must be provided for operator" }

    /**
     * The values that you want to search for.
     */
    public val values: List<kotlin.String> = requireNotNull(builder.values) { "A non-null value must be provided for values" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SearchField = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("SearchField(")
        append("key=$key,")
        append("operator=$operator,")
        append("values=$values")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = key.hashCode()
        result = 31 * result + operator.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SearchField

        if (key != other.key) return false
        if (operator != other.operator) return false
        if (values != other.values) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SearchField = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * An `enum` value that indicates the key to search the channel on.
         */
        public var key: SearchFieldKey? = null

        /**
         * The operator used to compare field values, currently `EQUALS` or `INCLUDES`.
         */
        public var operator: SearchFieldOperator? = null

        /**
         * The values that you want to search for.
         */
        public var values: List<kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SearchField) : this() {
            this.key = x.key
            this.operator = x.operator
            this.values = x.values
        }

        @PublishedApi
        internal fun build(): SearchField = SearchField(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
