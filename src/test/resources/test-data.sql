-- Rows that no service creates, under fixed uids above those the tests generate.
INSERT INTO app_user (uid, user_id, user_name) VALUES (1001, 'alice', 'Alice Tan'), (1002, 'bob', 'Bob Lee'), (1003, 'carol', 'Carol Ng');
INSERT INTO branch (uid, branch_code, branch_name) VALUES (2001, 'HQ', 'Head office'), (2002, 'KL', 'Kuala Lumpur');
INSERT INTO team (uid, team_code) VALUES (3001, 'T1'), (3002, 'T2'), (3003, 'T3');
INSERT INTO app_group (uid, group_name) VALUES (4001, 'OPS');
