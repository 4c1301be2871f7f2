package cosmos.gov.v1beta1

// v1beta1 proposals use the same statuses, with the same numbers, as v1.
typealias ProposalStatus = cosmos.gov.v1.ProposalStatus
