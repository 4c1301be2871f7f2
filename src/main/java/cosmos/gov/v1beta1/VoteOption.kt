package cosmos.gov.v1beta1

// v1beta1 votes use the same options, with the same numbers, as v1.
typealias VoteOption = cosmos.gov.v1.VoteOption
